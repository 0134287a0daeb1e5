/*
 * Describes whether a value may be present or absent, together with a Presence kind. The
 * constructor rejects allowing both, while allowing neither, as DEFAULT does, passes. Unspecified
 * is a subclass that only renames the kind argument.
 */
package app.model.presence

open class PresenceRequirement(
    val allowPresent: Boolean,
    val allowAbsent: Boolean,
    length: Int,
    val presence: Presence,
) {
    init {
        // Throws IllegalArgumentException when both flags are true.
        require(!(allowPresent && allowAbsent))
    }

    enum class Presence {
        PRESENT,
        ABSENT,
        PRESENT_OPTIONAL,
        ABSENT_OPTIONAL;
    }

    class Unspecified(
        allowPresent: Boolean,
        allowAbsent: Boolean,
        length: Int,
        kind: Presence,
    ) : PresenceRequirement(
        allowPresent = allowPresent,
        allowAbsent = allowAbsent,
        length = length,
        presence = kind,
    )

    companion object {
        val DEFAULT = Unspecified(
            allowPresent = false,
            allowAbsent = false,
            length = -1,
            kind = Presence.PRESENT,
        )

        val PRESENT = PresenceRequirement(true, false, -1, Presence.PRESENT)
        val ABSENT = PresenceRequirement(false, true, 76, Presence.PRESENT)
        val ABSENT_OPTIONAL = PresenceRequirement(false, true, 64, Presence.PRESENT)
    }
}
