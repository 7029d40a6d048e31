/*
 * Function type producing a span object, typed as Any, from a Context.
 */
package common.library.android.string.span

import android.content.Context

typealias SpanFactory = (Context) -> Any
