package ru.melrero.main.requests

internal class EventDetailedFragmentOnViewCreated6Lambda(
	private val fragment: EventDetailedFragment
) : suspend (EventDetailedState.Idle) -> Unit {

	// Loads the event of the current vacancy request and shows its organizer.
	override suspend fun invoke(idle: EventDetailedState.Idle) {
		val api = fragment.api.overview()
		// Requires a vacancy request and its event; either being null throws here.
		val request = fragment.vacancyRequest!!
		val event = request.vacancy.event!!
		val details = api.getEvent(event.eventId)
		// Stored on the fragment first; a null organizer makes the next line throw.
		fragment.organizer = details.organizer
		fragment.bindOrganizer(fragment.organizer!!)
	}

}
