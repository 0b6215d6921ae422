/*
 * Calls J_2.r once with the held state and two fixed arguments.
 */
package ui.scroll

class ScrollStateCollector(private val state: L.J_2) {
    suspend operator fun invoke() {
        L.J_2.r(state, B.W_2.Default, C.j0_2(2, null))
    }
}
