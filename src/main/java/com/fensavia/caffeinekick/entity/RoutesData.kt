/*
 * Holds the server's status flag with home and track paths, both defaulting to empty.
 */
package com.fensavia.caffeinekick.entity

class RoutesData(
    var status: Boolean,
    var home: String = "",
    var track: String = ""
) {
    fun isValid(): Boolean = status
    fun isPathsEmpty(): Boolean = home == "" && track == ""
}
