/*
 * Keeps a container of contact-person item views in step with a pair of persons and request fields
 * from the view model. updateContacts first records which items show an input error, then either
 * rewrites the existing items in place when the count matches or clears and inflates one item per
 * person. Each item reports edits, taps and removal back to the fragment by its position. Item
 * position and list index must stay equal, because the error set and the reuse path both depend on
 * it. Private helpers star the required hints, show or hide inputs by type and subtype, and
 * rebuild a ContactPerson from an item's inputs before passing a tap on.
 */
package ru.melrero.main.vacancy_request

import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import arrow.core.Tuple2
import com.google.android.material.textfield.TextInputLayout
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.visible
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentSetOf
import ru.melrero.R
import ru.melrero.databinding.LayoutVacancyRequestFieldsContactItemBinding
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldType

/**
 * The fields list is only checked for a ContactPerson-typed field. The persons list decides how
 * many items there are and what they show.
 */
public suspend fun VacancyRequestFragment.updateContacts(viewModelState: Tuple2<PersistentList<ContactPerson>, PersistentList<VacancyRequestField>>) {
    val (persons, fields) = viewModelState

    // With no such field the function returns before reading errors, so the container keeps
    // whatever it showed before.
    val contactPersons = fields.find { it.type == VacancyRequestFieldType.ContactPerson } ?: return

    // Positions of the contact items that currently show an error on any of their inputs
    val errorContactsPosition =
        persistentSetOf<Int>().builder().apply {
            // This must run before removeAllViews below, since freshly inflated items have no
            // errors. Only TextInputLayouts that are direct children of an item root are checked.
            // For example, an error on the second item's name layout puts 1 in the set, and the
            // person at index 1 is marked again after a rebuild.
            binding.vacancyRequestFieldsContactContainer.children.forEachIndexed { index, it ->
                val hasError =
                    (it as? ViewGroup)?.children?.any { (it as? TextInputLayout)?.getError()?.isNotEmpty() == true } ?: false
                if (hasError) {
                    add(index)
                }
            }
        }.build()

    // Existing item views are reused when the count matches; otherwise they are rebuilt
    if (persons.size == binding.vacancyRequestFieldsContactContainer.childCount) {
        // On this path only type, subtype and addresses are rewritten, and the click listeners
        // that take the person are rebound to it. Name, phone and SNILS keep the text already in
        // their inputs. Other listeners keep the index captured when the item was inflated.
        persons.forEachIndexed { index, contactPerson ->
            with(
                LayoutVacancyRequestFieldsContactItemBinding.bind(
                    binding.vacancyRequestFieldsContactContainer.getChildAt(index),
                )
            ) {
                // setText fires the watchers that were attached to these inputs when the item was
                // inflated.
                vacancyRequestFieldsContact.setText(contactPerson.type)
                vacancyRequestFieldsContactSubtype.setText(contactPerson.subtype)
                vacancyRequestFieldsContactRegistrationAddress.setText(contactPerson.registrationAddress?.title)
                vacancyRequestFieldsContactActualAddress.setText(contactPerson.actualAddress?.title)

                // Rebinding replaces the single click listener on each input, so taps use this
                // newer person rather than the one from inflation.
                bindContactClicks(this, contactPerson, index)

                checkContentVisibility(this, contactPerson)
                // The flag comes from the position before the update, not from the new person's
                // data.
                markPersonContactsWithError(contactPerson, index in errorContactsPosition)
            }
        }
    } else {
        // Clearing first makes child positions start at 0 and match the persons indices that the
        // listeners below capture.
        binding.vacancyRequestFieldsContactContainer.removeAllViews()
        persons.forEachIndexed { index, contactPerson ->
            with(LayoutVacancyRequestFieldsContactItemBinding.inflate(layoutInflater)) {
                // This runs only on fresh inflations, so each hint gets exactly one appended
                // asterisk. Calling it on a reused item would add another asterisk.
                addRequiredHints(this, contactPerson)

                vacancyRequestFieldsContact.setText(contactPerson.type)
                vacancyRequestFieldsContactSubtype.setText(contactPerson.subtype)
                vacancyRequestFieldsContactName.setText(contactPerson.name)
                vacancyRequestFieldsContactPhone.setText(contactPerson.telephone)
                vacancyRequestFieldsContactSnils.setText(contactPerson.snils)
                vacancyRequestFieldsContactRegistrationAddress.setText(contactPerson.registrationAddress?.title)
                vacancyRequestFieldsContactActualAddress.setText(contactPerson.actualAddress?.title)

                // The first contact cannot be removed. With three persons, only items 1 and 2 show
                // the remove button.
                if (index == 0) {
                    vacancyRequestFieldsContactRemove.gone()
                } else {
                    vacancyRequestFieldsContactRemove.visible()
                }

                // The name and SNILS inputs each get two watchers. TextView calls them in the
                // order they were added, so the container watcher runs before the index-based one.
                vacancyRequestFieldsContactName.addTextChangedListener(InputTextWatcher(vacancyRequestFieldsContactNameContainer, vacancyRequestFieldsContactName))
                vacancyRequestFieldsContactSnils.addTextChangedListener(InputTextWatcher(vacancyRequestFieldsContactSnilsContainer, vacancyRequestFieldsContactSnils))

                vacancyRequestFieldsContactName.addTextChangedListener(
                    NameAfterTextChanged(fragment = this@updateContacts, index)
                )
                vacancyRequestFieldsContactSnils.addTextChangedListener(
                    SnilsAfterTextChanged(fragment = this@updateContacts, index)
                )
                // The phone input reports through its own listener, which also receives this item
                // binding along with the index.
                vacancyRequestFieldsContactPhone.setPhoneInputChangeListener(
                    PhoneValueListener(
                        fragment = this@updateContacts,
                        binding = this,
                        index = index
                    ),
                    false
                )

                vacancyRequestFieldsContact.addTextChangedListener(InputTextWatcher(vacancyRequestFieldsContactTypeContainer, vacancyRequestFieldsContact))
                vacancyRequestFieldsContactSubtype.addTextChangedListener(InputTextWatcher(vacancyRequestFieldsContactSubtypeContainer, vacancyRequestFieldsContactSubtype))
                vacancyRequestFieldsContactRegistrationAddress.addTextChangedListener(
                    InputTextWatcher(vacancyRequestFieldsContactRegistrationAddressContainer, vacancyRequestFieldsContactRegistrationAddress)
                )
                vacancyRequestFieldsContactActualAddress.addTextChangedListener(
                    InputTextWatcher(vacancyRequestFieldsContactActualAddressContainer, vacancyRequestFieldsContactActualAddress)
                )

                bindContactClicks(this, contactPerson, index)
                // The index is fixed at inflation. It is only captured again when a count change
                // forces the list to be rebuilt.
                vacancyRequestFieldsContactRemove.setOnClickListener {
                    this@updateContacts.removeContactPerson(index)
                }

                checkContentVisibility(this, contactPerson)

                markPersonContactsWithError(contactPerson, index in errorContactsPosition)

                // Items are appended in loop order, so child position always equals person index.
                binding.vacancyRequestFieldsContactContainer.addView(root)
            }
        }
    }
}

/**
 * Each of the seven layouts gets its current hint with an asterisk appended, styled with the
 * accent color. A layout with no hint ends up with just the asterisk.
 */
private fun addRequiredHints(
    binding: LayoutVacancyRequestFieldsContactItemBinding,
    contactPerson: ContactPerson,
) {
    binding.vacancyRequestFieldsContactTypeContainer.setHint(
        binding.root.context.spannedString {
            append(binding.vacancyRequestFieldsContactTypeContainer.hint ?: "")
                .append('*')
                .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
        }
    )

    binding.vacancyRequestFieldsContactSubtypeContainer.setHint(
        binding.root.context.spannedString {
            append(binding.vacancyRequestFieldsContactSubtypeContainer.hint ?: "")
                .append('*')
                .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
        }
    )

    binding.vacancyRequestFieldsContactNameContainer.setHint(
        binding.root.context.spannedString {
            append(binding.vacancyRequestFieldsContactNameContainer.hint ?: "")
                .append('*')
                .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
        }
    )

    binding.vacancyRequestFieldsContactPhoneContainer.setHint(
        binding.root.context.spannedString {
            append(binding.vacancyRequestFieldsContactPhoneContainer.hint ?: "")
                .append('*')
                .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
        }
    )

    binding.vacancyRequestFieldsContactSnilsContainer.setHint(
        binding.root.context.spannedString {
            append(binding.vacancyRequestFieldsContactSnilsContainer.hint ?: "")
                .append('*')
                .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
        }
    )

    binding.vacancyRequestFieldsContactRegistrationAddressContainer.setHint(
        binding.root.context.spannedString {
            append(binding.vacancyRequestFieldsContactRegistrationAddressContainer.hint ?: "")
                .append('*')
                .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
        }
    )

    binding.vacancyRequestFieldsContactActualAddressContainer.setHint(
        binding.root.context.spannedString {
            append(binding.vacancyRequestFieldsContactActualAddressContainer.hint ?: "")
                .append('*')
                .spans { ForegroundColorSpan(binding.root.context.getColor(R.color.color_accent)) }
        }
    )
}

/**
 * Both checks compare against the same marker text exactly. A null or different type hides the
 * subtype input. For example, type equal to the marker and subtype null shows the subtype and all
 * five detail inputs. When subtype also equals the marker, subtype stays visible and the five
 * detail inputs are hidden.
 */
private fun checkContentVisibility(
    binding: LayoutVacancyRequestFieldsContactItemBinding,
    contactPerson: ContactPerson,
) {
    if (contactPerson.type == "Нет вышеперечисленных родственников") {
        binding.vacancyRequestFieldsContactSubtypeContainer.visible()
    } else {
        binding.vacancyRequestFieldsContactSubtypeContainer.gone()
    }

    if (contactPerson.subtype == "Нет вышеперечисленных родственников") {
        binding.vacancyRequestFieldsContactNameContainer.gone()
        binding.vacancyRequestFieldsContactPhoneContainer.gone()
        binding.vacancyRequestFieldsContactSnilsContainer.gone()
        binding.vacancyRequestFieldsContactRegistrationAddressContainer.gone()
        binding.vacancyRequestFieldsContactActualAddressContainer.gone()
    } else {
        binding.vacancyRequestFieldsContactNameContainer.visible()
        binding.vacancyRequestFieldsContactPhoneContainer.visible()
        binding.vacancyRequestFieldsContactSnilsContainer.visible()
        binding.vacancyRequestFieldsContactRegistrationAddressContainer.visible()
        binding.vacancyRequestFieldsContactActualAddressContainer.visible()
    }
}

/**
 * The person passed on is built from the current text of the type, subtype, name, phone and SNILS
 * inputs, so edits not yet stored are kept. Addresses are copied from the bound person, because
 * their inputs hold only titles.
 */
private fun setContactTypeFromItem(
    fragment: VacancyRequestFragment,
    binding: LayoutVacancyRequestFieldsContactItemBinding,
    person: ContactPerson,
    index: Int,
    view: View
) {
    val restoredPerson = ContactPerson.restore(
        binding.vacancyRequestFieldsContact.text.toString(),
        binding.vacancyRequestFieldsContactSubtype.text.toString(),
        binding.vacancyRequestFieldsContactName.text.toString(),
        binding.vacancyRequestFieldsContactPhone.text.toString(),
        binding.vacancyRequestFieldsContactSnils.text.toString(),
        person.registrationAddress,
        person.actualAddress,
    )
    // A null type is passed as an empty string.
    fragment.setContactType(restoredPerson, person.type ?: "", index)
}

/**
 * This works the same way as setContactTypeFromItem but for the subtype.
 */
private fun setContactSubtypeFromItem(
    fragment: VacancyRequestFragment,
    binding: LayoutVacancyRequestFieldsContactItemBinding,
    person: ContactPerson,
    index: Int,
    view: View
) {
    val restoredPerson = ContactPerson.restore(
        binding.vacancyRequestFieldsContact.text.toString(),
        binding.vacancyRequestFieldsContactSubtype.text.toString(),
        binding.vacancyRequestFieldsContactName.text.toString(),
        binding.vacancyRequestFieldsContactPhone.text.toString(),
        binding.vacancyRequestFieldsContactSnils.text.toString(),
        person.registrationAddress,
        person.actualAddress,
    )
    // A null subtype is passed as an empty string.
    fragment.setSubContactType(restoredPerson, person.subtype ?: "", index)
}

/**
 * The taps on the type, subtype and address inputs of [item], bound to [contactPerson] at [index].
 */
private fun VacancyRequestFragment.bindContactClicks(item: LayoutVacancyRequestFieldsContactItemBinding, contactPerson: ContactPerson, index: Int) = with(item) {
    // The type and subtype taps build the person from the inputs at tap time. The address taps
    // pass the bound person unchanged.
    vacancyRequestFieldsContact.setOnClickListener {
        setContactTypeFromItem(this@bindContactClicks, this, contactPerson, index, it)
    }
    vacancyRequestFieldsContactSubtype.setOnClickListener {
        setContactSubtypeFromItem(this@bindContactClicks, this, contactPerson, index, it)
    }
    vacancyRequestFieldsContactRegistrationAddress.setOnClickListener {
        this@bindContactClicks.setContactRegistrationAddress(contactPerson, index)
    }
    vacancyRequestFieldsContactActualAddress.setOnClickListener {
        this@bindContactClicks.setContactActualAddress(contactPerson, index)
    }
}
