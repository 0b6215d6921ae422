package app.sylelin.change

import app.profile.model.SylelinEntity

/** Told when a sylelin was changed by a request of the user's, so that its holders can refresh it. */
interface SylelinChangeNotifier {
    fun notifyChanged(sylelin: SylelinEntity)
}
