package common.library.core.resource

/**
 * Thrown when a closed resource is used.
 */
class ResourceClosedException : IllegalStateException("Resource is closed")
