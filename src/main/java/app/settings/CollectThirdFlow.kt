package app.settings

class CollectThirdFlow(
    private val source: ShortcutSettingsFragment
) {
    suspend operator fun invoke() {
        // Uses the same collector class with index 2 for events.
        source.viewModel.events.collect(
            ShortcutSettingsCollector(source, 2)
        )
    }
}
