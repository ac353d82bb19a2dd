package sorting

/** State captured by PlayerGameSelectComparator; the live-first order needs none. */
object SortHelper
