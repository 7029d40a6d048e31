package ru.melrero.main.posts.createPost

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.profile.User

// Forwards the user of each emitted state to the downstream collector.
class ObserveUserCollector<T>(
    private val collector: FlowCollector<User?>
) : FlowCollector<CreatePostViewModel.State> {
    /**
     * Every state is forwarded, so repeated states send the same user again.
     */
    override suspend fun emit(value: CreatePostViewModel.State) {
        collector.emit(value.user)
    }
}
