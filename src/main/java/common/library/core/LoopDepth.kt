/*
 * Holds a positive count, unlimited or zero; decrementing Fixed(1) yields Zero, never Fixed(0).
 */
package common.library.core

sealed class LoopDepth {
  data class Fixed(val value: Int): LoopDepth() {
    fun decrement(): LoopDepth =
      if (value > 1) Fixed(value - 1) else Zero
  }

  companion object {
    val one: Fixed = Fixed(value = 1)
  }

  data object Unlimited: LoopDepth()

  data object Zero: LoopDepth()
}
