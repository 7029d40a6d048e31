/*
 * Navigation actions for the knowledge base root screen. The public profile actions hand off to
 * the shared MainNavigationDirections, while the section and article actions wrap screen-local
 * action ids.
 */
package ru.melrero.main.about.knowledge_base

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

public class KnowledgeBaseFragmentDirections private constructor() {
  public companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()

    /**
     * ActionOnlyNavDirections holds only the action id, so no arguments travel with either
     * knowledge base action.
     */
    public fun actionKnowledgeBaseFragmentToKnowledgeBaseSectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_knowledgeBaseFragment_to_knowledgeBaseSectionFragment)

    public
        fun actionKnowledgeBaseFragmentToKnowledgeBaseArticleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_knowledgeBaseFragment_to_KnowledgeBaseArticleFragment)
  }
}
