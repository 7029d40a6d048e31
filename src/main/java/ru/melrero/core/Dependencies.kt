/*
 * Registers each repository interface of the api packages against its implementation in a Kodein
 * container, so consumers ask for the interface and get one shared instance. The constructor
 * arguments are not built here; they come from other bindings of the same container, matched by
 * each parameter's type.
 */
package ru.melrero.core

import common.library.core.logging.di.logger

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ru.melrero.api.crm.CrmRepository
import ru.melrero.api.crm.CrmRepositoryImpl
import ru.melrero.api.event.EventRepository
import ru.melrero.api.event.EventRepositoryImpl
import ru.melrero.api.events.EventsRepository
import ru.melrero.api.events.EventsRepositoryImpl
import ru.melrero.api.home.HomeRepository
import ru.melrero.api.home.HomeRepositoryImpl
import ru.melrero.api.home.centers.CentersRepository
import ru.melrero.api.home.centers.CentersRepositoryImpl
import ru.melrero.api.home.courses.CoursesRepository
import ru.melrero.api.home.courses.CoursesRepositoryImpl
import ru.melrero.api.location.LocationRepository
import ru.melrero.api.location.LocationRepositoryImpl
import ru.melrero.api.notifications.NotificationsRepository
import ru.melrero.api.notifications.NotificationsRepositoryImpl
import ru.melrero.api.organization.OrganizationRepository
import ru.melrero.api.organization.OrganizationRepositoryImpl
import ru.melrero.api.organizations.AllOrganizationsRepository
import ru.melrero.api.organizations.AllOrganizationsRepositoryImpl
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.profile.ProfileRepositoryImpl
import ru.melrero.api.search.SearchFiltersRepository
import ru.melrero.api.search.SearchFiltersRepositoryImpl
import ru.melrero.api.search.SearchRepository
import ru.melrero.api.search.SearchRepositoryImpl

/**
 * Must run inside a Kodein builder block; binding one of these types a second time in the same
 * container raises an error unless overriding is allowed.
 */
fun Kodein.Builder.bindRepositories() {
    // A singleton is built lazily on first retrieval and then cached, so the order of these bind
    // calls does not matter, and a missing argument binding only shows up when the repository is
    // first requested.
    bind<EventsRepository>() with singleton {
        EventsRepositoryImpl(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // Each instance() takes its type from the matching constructor parameter, so changing an
    // implementation's parameter types changes which bindings are looked up.
    bind<EventRepository>() with singleton { EventRepositoryImpl(instance(), instance()) }
    bind<HomeRepository>() with singleton { HomeRepositoryImpl(instance(), instance(), instance()) }
    bind<CoursesRepository>() with singleton { CoursesRepositoryImpl(instance(), instance()) }
    // The last argument is a logger tagged with the interface class rather than the
    // implementation, while the six before it are resolved from the container by type.
    bind<LocationRepository>() with singleton {
        LocationRepositoryImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            logger(LocationRepository::class)
        )
    }
    bind<NotificationsRepository>() with singleton {
        NotificationsRepositoryImpl(instance(), instance())
    }
    bind<AllOrganizationsRepository>() with singleton {
        AllOrganizationsRepositoryImpl(instance(), instance())
    }
    bind<OrganizationRepository>() with singleton {
        OrganizationRepositoryImpl(instance(), instance())
    }
    bind<ProfileRepository>() with singleton { ProfileRepositoryImpl(instance(), instance()) }
    bind<SearchRepository>() with singleton { SearchRepositoryImpl(instance(), instance()) }
    bind<SearchFiltersRepository>() with singleton { SearchFiltersRepositoryImpl(instance(), instance()) }
    bind<CrmRepository>() with singleton { CrmRepositoryImpl(instance(), instance()) }
    bind<CentersRepository>() with singleton { CentersRepositoryImpl(instance(), instance()) }
}
