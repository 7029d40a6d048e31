/*
 * Implements a two-argument suspend function over a task state as a SuspendLambda. invoke builds a
 * fresh instance through create and runs invokeSuspend at once, which makes the fragment's
 * progress view visible without suspending. The file-level suppressions allow subclassing Kotlin's
 * internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package ru.melrero.main.organizations.my

import common.library.android.widget.visible
import common.library.core.state.task.TaskActionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest

// Shows the progress indicator.
internal class MyOrganizationsFragmentProgressLambda(
    private val fragment: MyOrganizationsFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<TaskActionState<JoinOrLeaveOrganizationRequest>, Continuation<in Unit>, Any?> {

    /**
     * This is the state index that invokeSuspend checks, and nothing here moves it from 0 because
     * the body has no suspension point.
     */
    private var label = 0

    /**
     * Builds a new instance bound to the given completion for each call, and the state value is
     * ignored because the body never reads it.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        MyOrganizationsFragmentProgressLambda(fragment, completion as Continuation<Any?>)

    /**
     * Because invokeSuspend returns Unit without suspending, the caller gets Unit back directly
     * from this call.
     */
    override fun invoke(
        state: TaskActionState<JoinOrLeaveOrganizationRequest>,
        continuation: Continuation<in Unit>,
    ): Any? =
        (create(state, continuation) as MyOrganizationsFragmentProgressLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        check(label == 0) { "call to 'resume' before 'invoke' with coroutine" }
        // Rethrows the failure if resumed with one, before the view is touched.
        result.getOrThrow()
        fragment.binding.progress.visible()
        return Unit
    }
}
