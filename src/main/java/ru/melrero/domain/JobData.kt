/*
 * The nullable state behind Job, made of an organization string and a post string.
 */
package ru.melrero.domain

data class JobData(val organization: String?, val post: String?)
