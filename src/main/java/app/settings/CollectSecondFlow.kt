package app.settings

class CollectSecondFlow(
    private val source: ShortcutSettingsFragment
) {
    suspend operator fun invoke() {
        // Uses the same collector class with index 1 for secondaryState.
        source.viewModel.secondaryState.collect(
            ShortcutSettingsCollector(source, 1)
        )
    }
}
