// Stand-in for an outside crash-reporting service: it logs what it is given.
package reporting

import android.util.Log
import platform.AppServices

object CrashReporter {
    fun report(t: Throwable) {
        Log.w("CrashReporter", "non-fatal", t)
    }
}

val AppServices.crashReporter: CrashReporter get() = CrashReporter
