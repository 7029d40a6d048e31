/*
 * Navigation actions for the knowledge base article screen. The two public profile actions hand
 * off to the shared MainNavigationDirections, and the media viewer action wraps a screen-local
 * action id that carries no arguments.
 */
package ru.melrero.main.about.knowledge_base

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means only the companion functions are used.
 */
public class KnowledgeBaseArticleFragmentDirections private constructor() {
  public companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()

    public
        fun actionKnowledgeBaseArticleFragmentToMediaViewerImagePager():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_KnowledgeBaseArticleFragment_to_mediaViewerImagePager)
  }
}
