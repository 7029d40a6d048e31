/*
 * Carries the one required PickAddress navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "request". Both writers and both readers choose the storage form
 * by checking PickAddress's class at runtime: Parcelable first, then Serializable, and any other
 * type throws UnsupportedOperationException. The readers throw IllegalArgumentException when the
 * key is absent or maps to null, so a value written by toBundle or toSavedStateHandle is read back
 * only when the same key is used on both sides.
 */
package ru.melrero.map.pickAddress

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrero.domain.navigation.PickAddress

public data class PickAddressFragmentArgs(
  public val request: PickAddress,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a PickAddress implementing both is always
    // stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PickAddress::class.java)) {
      result.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PickAddress::class.java)) {
      result.putSerializable("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(PickAddress::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PickAddress::class.java)) {
      result.set("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PickAddress::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(PickAddress::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): PickAddressFragmentArgs {
      // The class loader is set before reading so that a Parcelable class from this module can be
      // unmarshalled from the bundle.
      bundle.classLoader = PickAddressFragmentArgs::class.java.classLoader
      val __request : PickAddress?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(PickAddress::class.java) ||
            Serializable::class.java.isAssignableFrom(PickAddress::class.java)) {
          // The deprecated untyped get returns whatever was stored, Parcelable or Serializable,
          // and the cast accepts either form as long as it is a PickAddress.
          __request = bundle.get("request") as PickAddress?
        } else {
          throw UnsupportedOperationException(PickAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from a missing key.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return PickAddressFragmentArgs(__request)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickAddressFragmentArgs {
      val __request : PickAddress?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(PickAddress::class.java) ||
            Serializable::class.java.isAssignableFrom(PickAddress::class.java)) {
          // Uses the same key and null checks as fromBundle but needs no class loader, because the
          // handle holds live objects.
          __request = savedStateHandle.get<PickAddress?>("request")
        } else {
          throw UnsupportedOperationException(PickAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return PickAddressFragmentArgs(__request)
    }
  }
}
