package ru.melrero.main.profile.organization

import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tbuonomo.viewpagerdotsindicator.setPaddingHorizontal
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.setMargins
import common.library.android.widget.visible
import common.library.core.email.formatDefault
import common.library.core.formatFullEastern
import common.library.core.isNullOrEmpty
import common.library.core.phone_number.formatE164
import common.library.core.variable.sendWhen
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R
import ru.melrero.api.OrganizationDashboard
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.setTextWithHtml
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.databinding.FragmentProfilePersonalOrganizationBinding
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.SocialType
import ru.melrero.domain.organization.Organization
import ru.melrero.images

class ProfilePersonalOrganizationFragment : BaseFragment(),
    HasCustomToolbar {

    private lateinit var binding: FragmentProfilePersonalOrganizationBinding
    private var status: OrganizationStatus? = null

    fun bindContentView(
        organization: Organization,
        organizationDashboard: OrganizationDashboard?,
    ) {
        // The state moves to content only if it is still Idle. In any other state, this send is
        // skipped, but the views below are still bound.
        state.agent.sendWhen<ProfilePersonalOrganizationState, ProfilePersonalOrganizationState.Idle> {
            it.content(organization = organization, organizationDashboard = organizationDashboard)
        }

        // The skeleton shimmer stops once the real content is shown.
        binding.skeleton.personalProfileOrganizatorSkeletonShimmer.gone()
        binding.skeleton.personalProfileOrganizatorSkeletonShimmer.setShimmerAnimated(false)
        binding.profileMeOrganizatorContent.visible()

        // A null status falls into the else branch, so it is treated like a partner. The else
        // branch never re-shows the trophies block once it has been hidden.
        when (status) {
            OrganizationStatus.NotPartner -> {
                // Если организация не партнер, то не показываем блоки мероприятий, репутации (одобрения)
                binding.organizationEventsTitle.gone()
                binding.profileMeOrganizatorAboutTrophies.gone()
                binding.organizationReview.gone()
            }

            else -> {
                // Если организация партнер, показываем мероприятия и репутацию
                binding.organizationEventsTitle.visible()
                binding.organizationReview.visible()
            }
        }

        // Verified organizers get the badge drawn inline after a space that follows the name.
        binding.profileMeOrganizatorName.text = if (organization.organizer.isVerified) {
            requireContext().spannedString {
                it.append(organization.name).append(' ')
                    .append()
                    .image(R.drawable.ic_profile_me_organization_verified)
            }
        } else organization.name
        binding.profileMeOrganizatorInfoFullName.text = organization.organizer.fullName
        binding.profileMeOrganizatorInfoFullName.isGoneVisible = organization.organizer.fullName.isNotEmpty()
        binding.profileMeOrganizatorInfoVolunteers.text = getString(
            R.string.organization_volunteers,
            organization.organizer.statistic.volunteersCount
        )

        binding.profileMeOrganizatorContactsLeader.isGoneVisible = organization.leader != null
        // The row can still be hidden when a leader exists but the formatted name comes out empty.
        organization.leader?.let { leader ->
            leader.name.formatFullEastern().also {
                if (it.isEmpty()) {
                    binding.profileMeOrganizatorContactsLeader.gone()
                } else {
                    binding.profileMeOrganizatorContactsLeader.text = getString(R.string.fields_director_with_value, it)
                }
            }
        }
        binding.profileMeOrganizatorContactsSite.isGoneVisible = organization.site.isNullOrEmpty().not()
        organization.site?.let { site ->
            binding.profileMeOrganizatorContactsSite.text = requireContext().spannedString {
                it.append(R.string.fields_site_with_colon).append(' ')
                    .append(site)
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        images.load(organization.organizer.icon)
            .circleCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.profileMeOrganizatorAvatar)

        // A rating of exactly 0 is treated the same as a missing rating. The container is hidden
        // and the spacing widens to 8dp, or 16px at density 2.0.
        if (organizationDashboard?.organizer?.statistic?.organizerRating == 0f ||
            organizationDashboard?.organizer?.statistic?.organizerRating == null
        ) {
            binding.profileRatingContainer.gone()
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
            binding.profileMeOrganizatorId.setMargins(margin)
            binding.profileMeOrganizatorName.setPaddingHorizontal(margin)
            binding.organizationStatusIcon.setMargins(0)
        } else {
            binding.profileRatingContainer.visible()
            // With the rating shown, the id gets a tighter 4dp margin, or 8px at density 2.0. The
            // name padding and the status icon margin are left as they were set before.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            binding.profileMeOrganizatorId.setMargins(margin)
        }

        // This is set even when the rating container is hidden. It becomes null when the dashboard
        // or its statistic is absent.
        binding.profileMeOrganizatorRating.text = organizationDashboard?.organizer?.statistic?.let {
            displayFormat.ratingFormatter().format(it.organizerRating)
        }
        binding.profileMeOrganizatorId.text = requireContext().spannedString {
            it.append(R.string.profile_id).append(':').append(' ')
                .append(organization.organizer.organizationId.unwrap().toString())
        }

        categoriesAdapter.submitList(organization.categories.map {
            CategoriesAdapter.Category(
                CategoriesAdapter.Item(it.id.unwrap(), it.title, it.icon, it.color)
            )
        })

        // город организации
        binding.profileMeOrganizatorContactsCity.isGoneVisible = organization.settlement != null
        organization.settlement?.let {
            binding.profileMeOrganizatorContactsCity.text = it
        }

        // The organizations count is always the fixed text "1".
        binding.profileMeOrganizatorAnalyticsOrganizationsCount.text = "1"
        binding.profileMeOrganizatorAnalyticsVolounersCount.text = "${organization.organizer.volunteersCount}"
        binding.profileMeOrganizatorAnalyticsGoodActionsCount.text = "${organization.organizer.statistic.eventsCount}"
        binding.profileMeOrganizatorAnalyticsHoursCount.text = "${organization.organizer.statistic.hours}"

        // The contacts block shows if any of phone, email or settlement is present. The leader and
        // site rows do not affect it.
        binding.profileMeOrganizatorContacts.isGoneVisible = organization.phone != null || organization.email != null || organization.settlement != null
        binding.profileMeOrganizatorContactsPhone.isGoneVisible = organization.phone != null
        organization.phone?.let { phone ->
            binding.profileMeOrganizatorContactsPhone.text = requireContext().spannedString {
                it.append(R.string.field_phone_with_colon).append(' ')
                    .append(phone.formatE164())
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        binding.profileMeOrganizatorContactsEmail.isGoneVisible = organization.email != null
        organization.email?.let { email ->
            binding.profileMeOrganizatorContactsEmail.text = requireContext().spannedString {
                it.append(R.string.field_email_with_colon).append(' ')
                    .append(email.formatDefault())
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        // The title is checked with isNullOrEmpty and the body with isNullOrBlank. A
        // whitespace-only description therefore shows the title without the body.
        binding.profileMeOrganizatorDescriptionTitle.isGoneVisible = organization.description.isNullOrEmpty().not()
        binding.profileMeOrganizatorDescription.isGoneVisible = organization.description.isNullOrBlank().not()
        organization.description?.let { description ->
            binding.profileMeOrganizatorDescription.setTextWithHtml(description)
            // This makes links in the HTML text clickable.
            binding.profileMeOrganizatorDescription.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.profileMeOrganizatorResultsTitle.isGoneVisible = organization.results.isNullOrBlank().not()
        binding.profileMeOrganizatorResults.isGoneVisible = organization.results.isNullOrBlank().not()
        organization.results?.let { results ->
            binding.profileMeOrganizatorResults.setTextWithHtml(results)
            binding.profileMeOrganizatorResults.movementMethod = LinkMovementMethod.getInstance()
        }

        documentsAdapter.submitList(organization.documents)
        binding.profileMeOrganizatorDocumentsList.isGoneVisible = organization.documents.isNotEmpty()
        binding.profileMeOrganizatorDocumentsTitle.isGoneVisible = organization.documents.isNotEmpty()

        // The task count comes from the first section's counter, and defaults to 0 when the
        // dashboard or its sections are null. A non-null sections list must have at least one
        // entry.
        val countTasks = organizationDashboard?.sections?.get(0)?.counter ?: 0
        bindTaskView(countTasks)
        binding.profileMeOrganizatorContactsSocialsTitle.isGoneVisible = organization.socials.isNotEmpty()
        binding.profileMeOrganizatorContactsSocials.isGoneVisible = organization.socials.isNotEmpty()
        // With more than 3 socials, only the first two non-Site entries are shown, followed by an
        // expand item. With 5 socials, two items show and the expand item carries 3.
        if (organization.socials.size > 3) {
            socialsAdapter.submitList(persistentListOf<SocialsAdapter.Item>().builder().apply {
                addAll(
                    organization.socials
                        .filter { it.identity != SocialType.Site }
                        .take(2).map { SocialsAdapter.Item.SocialItem(it) }
                )
                // The remaining count is taken from the unfiltered list size.
                add(SocialsAdapter.Item.ExpandItem(organization.socials.size - 2))
            }.build())
        } else {
            // With 3 or fewer socials, every non-Site entry is shown and no expand item is added.
            socialsAdapter.submitList(
                organization.socials
                    .filter { it.identity != SocialType.Site }
                    .map { SocialsAdapter.Item.SocialItem(it) }
            )
        }
    }
}
