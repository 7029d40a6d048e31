package common.library.core.value.core

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle

/**
 * A value made of one state object: equality, hash and debug text follow the state. Subclasses
 * read it through internalState and build new instances from a changed state through create.
 */
abstract class StatefulAbstractValue<State, Self : StatefulAbstractValue<State, Self>>(
    /** Direct access for internal state */
    protected val internalState: State,
) : AbstractValue<Self>() {

    /**
     * Returns a copy of the current value with a mutated state.
     */
    protected fun mutate(action: (State) -> State): Self = create(action(internalState))

    fun exposeState(): State = internalState

    protected abstract fun create(state: State): Self

    override fun internalEquals(other: Self): Boolean = internalState == other.internalState

    override fun internalHashCode(): Int = internalState?.hashCode() ?: 0

    override fun internalToString(): String =
        formatDebugSingle(DebugRepresentation.Compact, internalState.toString())
}
