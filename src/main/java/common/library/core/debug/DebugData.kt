/*
 * Holds what a debug string is built from: a reflected type, an optional description, the Full or
 * Compact style and, for collections only, the element list. The constructor is private, so
 * instances come from the two factories. single always stores false and no items, and collection
 * always stores true with the given items.
 */
package common.library.core.debug

import common.library.core.contract.ImmutableContractsBuilder
import common.library.core.lazyGet

import java.lang.reflect.Type

import kotlinx.collections.immutable.ImmutableCollection

class DebugData private constructor (
	val type: Type,
	val description: String?,
	val isCollection: Boolean,
	private val _items: ImmutableCollection<Any?>?,
	val representation: DebugRepresentation
) {
	
	/**
	 * Reading items on a single instance fails the isCollection contract before the !! is reached;
	 * for a collection it returns the stored elements.
	 */
	val items: ImmutableCollection<Any?> by lazyGet {
		ImmutableContractsBuilder.start
			.value(isCollection, "isCollection")
			.mustBeTrue()
			.because("only the collection type has elements")
			.build()
			.assert()
		
		val collection = _items!!
		ImmutableContractsBuilder.start
		ImmutableContractsBuilder.empty
			.build()
			.assert()
		collection
	}
	
	companion object {
		fun single(
			type: Type,
			representation: DebugRepresentation,
			description: String? = null
		): DebugData =
			DebugData(
				type,
				description,
				false,
				null,
				representation
			)
		
		fun collection(
			type: Type,
			items: ImmutableCollection<Any?>,
			representation: DebugRepresentation,
			description: String? = null
		): DebugData =
			DebugData(
				type,
				description,
				true,
				items,
				representation
			)
	}
}
