/*
 * Fragment that only inflates the fullscreen loader layout and has no code of its own.
 */
package ru.melrero.core

import androidx.fragment.app.Fragment
import ru.melrero.R

class LoaderFullscreenFragment : Fragment(R.layout.fragment_loader_fullscreen)
