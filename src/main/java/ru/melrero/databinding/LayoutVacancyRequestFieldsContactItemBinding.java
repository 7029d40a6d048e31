/*
 * Wraps one inflated contact-item layout (a LinearLayout root holding text inputs, their
 * TextInputLayout containers, a phone field, a masked field and a text view) in an object whose
 * public final fields give typed access to each child. Both inflate overloads build the tree from
 * R.layout.layout_vacancy_request_fields_contact_item and hand the root to bind, the only caller
 * of the private constructor. bind finds every required child by id in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find. The binding keeps no other state; it only holds references to views in the inflated
 * tree.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;
import ru.melrero.core.MaskedEditText;
import ru.melrero.core.custom.PhoneInputEditText;

/**
 * A view binding class for the layout_vacancy_request_fields_contact_item.xml layout file.
 * <p>
 * This class implements the {@link ViewBinding} interface.
 * </p>
 */
public final class LayoutVacancyRequestFieldsContactItemBinding implements ViewBinding {

    /**
     * The root view of this layout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextInputEditText for contact information
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsContact;

    /**
     * TextInputEditText for actual address
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsContactActualAddress;

    /**
     * Container for actual address input field
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsContactActualAddressContainer;

    /**
     * Main container LinearLayout (the root view)
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsContactContainer;

    /**
     * TextInputEditText for contact name
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsContactName;

    /**
     * Container for contact name input field
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsContactNameContainer;

    /**
     * PhoneInputEditText for contact phone number
     */
    @NonNull
    public final PhoneInputEditText vacancyRequestFieldsContactPhone;

    /**
     * Container for contact phone input field
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsContactPhoneContainer;

    /**
     * TextInputEditText for registration address
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsContactRegistrationAddress;

    /**
     * Container for registration address input field
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsContactRegistrationAddressContainer;

    /**
     * MaterialTextView with option to remove contact
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsContactRemove;

    /**
     * MaskedEditText for SNILS input
     */
    @NonNull
    public final MaskedEditText vacancyRequestFieldsContactSnils;

    /**
     * Container for SNILS input field
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsContactSnilsContainer;

    /**
     * TextInputEditText for contact subtype
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsContactSubtype;

    /**
     * Container for subtype input field
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsContactSubtypeContainer;

    /**
     * Container for contact type selection
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsContactTypeContainer;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; adding a view to the layout means adding a parameter here, a field, and a lookup in
     * bind.
     */
    private LayoutVacancyRequestFieldsContactItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText vacancyRequestFieldsContact,
            @NonNull TextInputEditText vacancyRequestFieldsContactActualAddress,
            @NonNull TextInputLayout vacancyRequestFieldsContactActualAddressContainer,
            @NonNull LinearLayout vacancyRequestFieldsContactContainer,
            @NonNull TextInputEditText vacancyRequestFieldsContactName,
            @NonNull TextInputLayout vacancyRequestFieldsContactNameContainer,
            @NonNull PhoneInputEditText vacancyRequestFieldsContactPhone,
            @NonNull TextInputLayout vacancyRequestFieldsContactPhoneContainer,
            @NonNull TextInputEditText vacancyRequestFieldsContactRegistrationAddress,
            @NonNull TextInputLayout vacancyRequestFieldsContactRegistrationAddressContainer,
            @NonNull MaterialTextView vacancyRequestFieldsContactRemove,
            @NonNull MaskedEditText vacancyRequestFieldsContactSnils,
            @NonNull TextInputLayout vacancyRequestFieldsContactSnilsContainer,
            @NonNull TextInputEditText vacancyRequestFieldsContactSubtype,
            @NonNull TextInputLayout vacancyRequestFieldsContactSubtypeContainer,
            @NonNull TextInputLayout vacancyRequestFieldsContactTypeContainer) {
        // rootView backs getRoot and is the same object that bind also passes as
        // vacancyRequestFieldsContactContainer.
        this.rootView = rootView;
        this.vacancyRequestFieldsContact = vacancyRequestFieldsContact;
        this.vacancyRequestFieldsContactActualAddress = vacancyRequestFieldsContactActualAddress;
        this.vacancyRequestFieldsContactActualAddressContainer = vacancyRequestFieldsContactActualAddressContainer;
        // This field and rootView reference one view, because bind casts the root itself instead
        // of searching for a child with this id.
        this.vacancyRequestFieldsContactContainer = vacancyRequestFieldsContactContainer;
        this.vacancyRequestFieldsContactName = vacancyRequestFieldsContactName;
        this.vacancyRequestFieldsContactNameContainer = vacancyRequestFieldsContactNameContainer;
        this.vacancyRequestFieldsContactPhone = vacancyRequestFieldsContactPhone;
        this.vacancyRequestFieldsContactPhoneContainer = vacancyRequestFieldsContactPhoneContainer;
        this.vacancyRequestFieldsContactRegistrationAddress = vacancyRequestFieldsContactRegistrationAddress;
        this.vacancyRequestFieldsContactRegistrationAddressContainer = vacancyRequestFieldsContactRegistrationAddressContainer;
        this.vacancyRequestFieldsContactRemove = vacancyRequestFieldsContactRemove;
        this.vacancyRequestFieldsContactSnils = vacancyRequestFieldsContactSnils;
        this.vacancyRequestFieldsContactSnilsContainer = vacancyRequestFieldsContactSnilsContainer;
        this.vacancyRequestFieldsContactSubtype = vacancyRequestFieldsContactSubtype;
        this.vacancyRequestFieldsContactSubtypeContainer = vacancyRequestFieldsContactSubtypeContainer;
        this.vacancyRequestFieldsContactTypeContainer = vacancyRequestFieldsContactTypeContainer;
    }

    /**
     * Returns the root view of this layout.
     *
     * @return The root LinearLayout
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, so the caller can add it to a parent or set
        // it as content.
        return rootView;
    }

    /**
     * Inflates a new instance of this layout.
     *
     * @param inflater The LayoutInflater to use
     * @return A new instance of this view binding
     */
    @NonNull
    public static LayoutVacancyRequestFieldsContactItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Builds the layout with no parent and no attachment, so the root gets no layout params
        // from a parent and must be added by the caller.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this layout and attaches it to a parent if required.
     *
     * @param inflater The LayoutInflater to use
     * @param parent The parent view group to attach to (if attachToParent is true)
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new instance of this view binding
     */
    @NonNull
    public static LayoutVacancyRequestFieldsContactItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here: the parent is only used to generate
        // matching layout params, and the actual attach happens below, so inflate always returns
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.layout_vacancy_request_fields_contact_item, parent,
                false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookups as an externally supplied view,
        // so a layout that lacks a required id fails here.
        return bind(root);
    }

    /**
     * Binds an existing view to this view binding.
     *
     * @param rootView The view to bind
     * @return A new instance of this view binding
     * @throws NullPointerException if any required view is missing
     */
    @NonNull
    public static LayoutVacancyRequestFieldsContactItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; every break below follows an assignment to it,
        // which is why it can stay uninitialised and why the exception message names exactly the
        // view that was not found.
        int id;
        // A break from this labeled block skips the return and falls through to the exception,
        // giving one shared failure path for all lookups.
        missingId:
        {
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, so the root cannot satisfy any of these ids.
            id = R.id.vacancy_request_fields_contact;
            TextInputEditText vacancyRequestFieldsContact = ViewBindings.findChildViewById(rootView,
                    id);
            // Stops at the first missing view; if, for example, both the name and the phone fields
            // were absent, only the name id would be reported, because it is looked up earlier.
            if (vacancyRequestFieldsContact == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_actual_address;
            TextInputEditText vacancyRequestFieldsContactActualAddress = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactActualAddress == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_actual_address_container;
            TextInputLayout vacancyRequestFieldsContactActualAddressContainer = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactActualAddressContainer == null) {
                break missingId;
            }

            // No lookup is done for the container: the root itself is used, and the cast throws
            // ClassCastException (not NullPointerException) if bind is given a root that is not a
            // LinearLayout; this happens only after the first three lookups succeed.
            LinearLayout vacancyRequestFieldsContactContainer = (LinearLayout) rootView;

            id = R.id.vacancy_request_fields_contact_name;
            TextInputEditText vacancyRequestFieldsContactName = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactName == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_name_container;
            TextInputLayout vacancyRequestFieldsContactNameContainer = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactNameContainer == null) {
                break missingId;
            }

            // The generic lookup result is cast to PhoneInputEditText at assignment, so a view
            // with this id of another class throws ClassCastException here instead of reaching the
            // null check.
            id = R.id.vacancy_request_fields_contact_phone;
            PhoneInputEditText vacancyRequestFieldsContactPhone = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactPhone == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_phone_container;
            TextInputLayout vacancyRequestFieldsContactPhoneContainer = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactPhoneContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_registration_address;
            TextInputEditText vacancyRequestFieldsContactRegistrationAddress = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactRegistrationAddress == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_registration_address_container;
            TextInputLayout vacancyRequestFieldsContactRegistrationAddressContainer = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactRegistrationAddressContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_remove;
            MaterialTextView vacancyRequestFieldsContactRemove = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactRemove == null) {
                break missingId;
            }

            // Same cast rule as the phone field: the view under this id must be a MaskedEditText
            // or a subclass.
            id = R.id.vacancy_request_fields_contact_snils;
            MaskedEditText vacancyRequestFieldsContactSnils = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactSnils == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_snils_container;
            TextInputLayout vacancyRequestFieldsContactSnilsContainer = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactSnilsContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_subtype;
            TextInputEditText vacancyRequestFieldsContactSubtype = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactSubtype == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_subtype_container;
            TextInputLayout vacancyRequestFieldsContactSubtypeContainer = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactSubtypeContainer == null) {
                break missingId;
            }

            // Last lookup; reaching the line after it means all sixteen child references are
            // non-null.
            id = R.id.vacancy_request_fields_contact_type_container;
            TextInputLayout vacancyRequestFieldsContactTypeContainer = ViewBindings.findChildViewById(
                    rootView, id);
            if (vacancyRequestFieldsContactTypeContainer == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout a second time for the rootView field; that cast
            // cannot fail here because the same cast already succeeded above.
            return new LayoutVacancyRequestFieldsContactItemBinding((LinearLayout) rootView,
                    vacancyRequestFieldsContact, vacancyRequestFieldsContactActualAddress,
                    vacancyRequestFieldsContactActualAddressContainer,
                    vacancyRequestFieldsContactContainer, vacancyRequestFieldsContactName,
                    vacancyRequestFieldsContactNameContainer, vacancyRequestFieldsContactPhone,
                    vacancyRequestFieldsContactPhoneContainer,
                    vacancyRequestFieldsContactRegistrationAddress,
                    vacancyRequestFieldsContactRegistrationAddressContainer,
                    vacancyRequestFieldsContactRemove, vacancyRequestFieldsContactSnils,
                    vacancyRequestFieldsContactSnilsContainer,
                    vacancyRequestFieldsContactSubtype, vacancyRequestFieldsContactSubtypeContainer,
                    vacancyRequestFieldsContactTypeContainer);
        }
        // id still holds the value of the failed lookup, and getResourceName turns it into the
        // full package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals that the layout does not match the fields this binding
        // expects; callers get either a complete binding or this exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
