/*
 * Navigation actions for the knowledge base section screen. The public profile actions hand off to
 * the shared MainNavigationDirections, and the article action wraps a screen-local action id that
 * carries no arguments.
 */
package ru.melrero.main.about.knowledge_base

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

public class KnowledgeBaseSectionFragmentDirections private constructor() {
  public companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()

    public
        fun actionKnowledgeBaseSectionFragmentToKnowledgeBaseArticleFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_knowledgeBaseSectionFragment_to_KnowledgeBaseArticleFragment)
  }
}
