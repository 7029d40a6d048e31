package ru.melrero.address_selector

// Turns a successful completion back into the choice state; other states pass unchanged.
class SendWhenLambda : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        // Only Completed.Success is rewritten; every other value, null included, is returned as
        // given.
        return when(state) {
            is AddressSelectorState.Completed.Success -> state.backToChoice()
            else -> state
        }
    }
}
