package common.library.core.entity

import common.library.core.EqualityComparable
import common.library.core.EqualityContentComparable
import common.library.core.lazyGet

abstract class StatefulAbstractEntity<Identity: EqualityComparable<Identity>, State, Self: StatefulAbstractEntity<Identity, State, Self>>(
    /** Direct access for internal state */
    protected val internalState: State,
): AbstractEntity<Identity, Self>(), EqualityContentComparable<Self?> {
    /**
     * Cached on first read, so the state must not change after construction or this hash goes
     * stale.
     */
    private val contentHashCode: Int by lazyGet { internalContentHashCode() }

    /**
     * Return a copy of the current object with a mutated state;
     *
     * @param action returns mutated state
     *
     * @return the object created from the next state
     */
    protected fun mutate(action: (State) -> State): Self {
        // This object is never altered; the subclass builds a new instance from the returned
        // state.
        return create(action(internalState))
    }

    final override fun contentEqualTo(other: Self?): Boolean {
        // The hash check is a cheap early reject, so overrides of both hooks must agree: equal
        // content must give equal hashes.
        return other != null && contentHashCode() == other.contentHashCode() && internalContentEqualTo(other)
    }

    final override fun contentHashCode(): Int = contentHashCode

    protected open fun internalContentEqualTo(other: Self): Boolean {
        return internalState == other.internalState
    }

    protected open fun internalContentHashCode(): Int {
        // A null state hashes to 0.
        return internalState?.hashCode() ?: 0
    }

    fun exposeState(): State = internalState

    protected abstract fun create(state: State): Self
}
