package common.library.core.contract

/**
 * Thrown when a call breaks the contract its code relies on (invalid input, unsupported case).
 */
class ContractException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)

/**
 * Marks a branch that the surrounding contract rules out.
 */
fun unreachable(): Nothing = throw ContractException("Unreachable code reached.")
