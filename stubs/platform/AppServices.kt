// Stand-in for the host's outside services (only the crash reporter, in package reporting, is used).
package platform

object AppServices
