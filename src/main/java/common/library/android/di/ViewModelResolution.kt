/*
 * Two-constant enum, Public and Internal, naming a view-model resolution mode.
 */
package common.library.android.di

enum class ViewModelResolution {
    Public,
    Internal
}
