package app.settings

class CollectFirstFlow(
    private val source: ShortcutSettingsFragment
) {
    suspend operator fun invoke() {
        // Uses the collector shared by all three flows, with index 0 for primaryState.
        source.viewModel.primaryState.collect(
            ShortcutSettingsCollector(source, 0)
        )
    }
}
