package app.contactus

internal class EmitStateCoroutine(
    private val owner: ContactUsFragment,
) {
    suspend fun run() {
        // Kind 1 tells the shared handler these values come from events.
        owner.viewModel.events.collect(ContactUsEventHandler(owner, 1))
    }
}
