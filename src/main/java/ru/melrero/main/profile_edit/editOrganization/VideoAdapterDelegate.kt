/*
 * Forwards each video link edit from the list adapter to the screen's state agent as a
 * VideoInputSender update.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.main.profile_edit.editOrganization.adapter.AddVideoDelegate

class VideoAdapterDelegate(private val fragment: EditOrganizationFragment) : AddVideoDelegate {

    override fun onVideoInput(position: Int, link: String) {
        fragment.state.agent.send(VideoInputSender(position, link))
    }
}
