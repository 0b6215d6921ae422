package app.contactus

internal class ObserveStateCoroutine(
    private val owner: ContactUsFragment,
) {
    suspend fun run() {
        // Kind 0 tells the shared handler these values come from state.
        owner.viewModel.state.collect(ContactUsEventHandler(owner, 0))
    }
}
