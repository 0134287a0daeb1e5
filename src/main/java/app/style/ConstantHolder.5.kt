/*
 * Builds a Compose Modifier from a map-based style description during composition. A base modifier
 * is made from the container size in dp and the map. A weight from the current layout scope is
 * chained onto it, the result goes through applyStyle, and window-insets padding is chained last.
 * Each of the "modifier", "weight", "insets" and "types" entries is resolved the same way: a
 * "{key}" string is looked up in the neighbouring "variables" map, numbers become Float, and a
 * value of the wrong type becomes null. Weight and insets are read from the resolved "modifier"
 * sub-map when there is one, and from the top-level map otherwise.
 */
package app.style

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import layout.FloatModifierFactory
import layout.InsetsPaddingModifier
import layout.WeightModifierSource
import layout.WindowInsetsHolder
import platform.CompositionLocals
import providers.IntProvider
import runtime.ProvidedLocal
import variables.VariableMap
import app.compose.MapValueUtils

/**
 * Both locals are JvmFields and buildModifier is JvmStatic, so Java callers reach them as plain
 * static members of ConstantHolder.
 */
object ConstantHolder {
    // The same two locals as in ConstantHolder.kt, created once when the object is loaded.
    @JvmField
    val LocalLayoutScope: ProvidedLocal<Any?> = VariableMap(IntProvider(2))

    @JvmField
    val emptyVariables: ProvidedLocal<Any?> = VariableMap(DefaultProvider())

    /**
     * Must run inside composition, because it consumes composition locals and opens replace groups
     * on the given composer. It returns the insets-padded modifier when at least one known inset
     * type applied, and otherwise the applyStyle result.
     */
    @JvmStatic
    fun buildModifier(
        scopeModifier: Modifier,
        map: Map<String, Any?>,
        composer: Composer, changed: Int
    ): Modifier {
        // The flag is read first and only handed on to applyStyle as allowLegacy.
        val allowLegacy = readFlag(composer)

        // Base modifier from existing top-level keys (if any)
        val widthPx = ((composer.consume(CompositionLocals.LocalContainerSize).packedValue() shr 32) and 0xFFFFFFFF).toInt()

        // The container size arrives as one packed long, with width in the upper 32 bits and
        // height in the lower 32; for example, 0x00000438_00000960 gives width 1080 and height
        // 2400.
        val heightPx =
            (composer.consume(CompositionLocals.LocalContainerSize).packedValue() and 0xFFFFFFFF).toInt()
        val density = composer.consume(CompositionLocals.LocalDensity)
        // Both sizes are converted through the current density and truncated with toInt before
        // modifierFromMap sees them.
        val parentWidthDp = density.toDp(widthPx).toInt()
        val parentHeightDp = density.toDp(heightPx).toInt()
        // The base is built before any entry is resolved, so weight, style and insets are all
        // chained after it.
        val baseModifier =
            modifierFromMap(parentWidthDp.toInt(), parentHeightDp.toInt(), scopeModifier, map)
        // A lookup that throws is printed with the key name and then treated as an absent entry.
        var resolvedModifier = runCatching {
            map["modifier"]
        }.onFailure { error ->
            println("Error: ${error.message} - modifier")
        }.getOrNull()
        if (resolvedModifier == null && !map.containsKey("modifier")) resolvedModifier = null

        // A value written as "{key}" is looked up in the map's variables
        val modifierEntry =
            if (resolvedModifier is String && resolvedModifier.startsWith("{") && resolvedModifier.endsWith("}")) {
                val key = resolvedModifier.substring(1, resolvedModifier.length - 1)
                // Keys containing '#' take a separate lookup path; every other key goes through
                // MapValueUtils.getMapValue with the variables map.
                val value = if (key.contains("#")) {
                    // Like the branch below, a missing "variables" map falls back to an empty
                    // map.
                    com.google.gson.internal.b_2.g(key, map["variables"] as? Map<String, Any?> ?: emptyMap())
                } else {
                    MapValueUtils.getMapValue(
                        key,
                        map["variables"] as? Map<String, Any?>
                            ?: emptyMap<String, Any?>()
                    )
                }
                // Numbers are turned into Float before the cast, so only a Map survives as? Map; a
                // number or an unbraced string ends as null and means no sub-map.
                when (value) {
                    is kotlin.Number -> value.toFloat()
                    else -> value
                } as? kotlin.collections.Map<kotlin.String, kotlin.Any?>
            } else {
                when (resolvedModifier) {
                    is kotlin.Number -> resolvedModifier.toFloat()
                    else -> resolvedModifier
                } as? kotlin.collections.Map<kotlin.String, kotlin.Any?>
            }
        // The third argument is always false here, because "modifier" does not start with
        // "gradient".
        val resolvedModifierMap =
            modifierEntry?.let { com.google.gson.internal.b_2.i(it, map, "modifier".startsWith("gradient")) } as kotlin.collections.Map<kotlin.String, kotlin.Any?>?
        var styleMap = map
        // With {"modifier": {"weight": 1}} the weight comes from the sub-map, and a top-level
        // "weight" is then not consulted.
        if (resolvedModifierMap != null)
            styleMap = resolvedModifierMap
        var resolvedWeight = runCatching {
            styleMap["weight"]
        }.onFailure { error ->
            println("Error: ${error.message} - weight")
        }.getOrNull()
        if (resolvedWeight == null && !styleMap.containsKey("weight")) resolvedWeight = null
        val weightValue =
            if (resolvedWeight is String && resolvedWeight.startsWith("{") && resolvedWeight.endsWith("}")) {
                val key = resolvedWeight.substring(1, resolvedWeight.length - 1)
                val value = if (key.contains("#")) {
                    com.google.gson.internal.b_2.g(key, styleMap["variables"] as? Map<String, Any?> ?: emptyMap())
                } else {
                    MapValueUtils.getMapValue(
                        key,
                        styleMap["variables"] as? Map<String, Any?>
                            ?: emptyMap<String, Any?>()
                    )
                }
                // Only a Float survives; weight 2 becomes 2.0f, while an unbraced string such as
                // "2" ends as null and adds no weight.
                when (value) {
                    is kotlin.Number -> value.toFloat()
                    else -> value
                } as? kotlin.Float
            } else {
                when (resolvedWeight) {
                    is kotlin.Number -> resolvedWeight.toFloat()
                    else -> resolvedWeight
                } as? kotlin.Float
            }
        val resolvedWeight2 =
            weightValue?.let { com.google.gson.internal.b_2.i(it, styleMap, "weight".startsWith("gradient")) } as kotlin.Float?

        // Weight is applied through the current layout scope, if that scope supports it
        val weightModifier = if (resolvedWeight2 == null) {
            // Each branch has its own group key, so switching between weighted and unweighted
            // keeps the slot table consistent.
            composer.startReplaceGroup(1292393288)
            composer.endReplaceGroup()
            null
        } else {
            composer.startReplaceGroup(1292393289)
            // Only a scope of type WeightModifierSource or FloatModifierFactory can produce a
            // weight; under any other scope the resolved weight is dropped.
            val layoutScope = composer.consume(LocalLayoutScope)
            val scoped = when (layoutScope) {
                is WeightModifierSource -> layoutScope.weight(resolvedWeight2)
                is FloatModifierFactory -> layoutScope.weight(resolvedWeight2)
                else -> null
            }
            composer.endReplaceGroup()
            scoped
        }
        // then(Modifier) with the empty Modifier leaves baseModifier unchanged when no weight was
        // produced.
        val baseAfterWeight =
            baseModifier.then(weightModifier ?: Modifier)

        // Apply typed style entries
        val m1 = baseAfterWeight
        // applyStyle receives the top-level map rather than styleMap, and the changed flags are
        // masked to bits 4 to 9; for example, 0x7FF becomes 0x3F0.
        val modifier = applyStyle(m1, map, allowLegacy, composer, changed and 0x3F0)

        // "modifier" is resolved a second time in the same way, only to pick the map that "insets"
        // is read from.
        var resolvedModifierAgain = runCatching {
            map["modifier"]
        }.onFailure { error ->
            println("Error: ${error.message} - modifier")
        }.getOrNull()
        if (resolvedModifierAgain == null && !map.containsKey("modifier")) resolvedModifierAgain = null
        val modifierEntryAgain =
            if (resolvedModifierAgain is String && resolvedModifierAgain.startsWith("{") && resolvedModifierAgain.endsWith("}")) {
                val key = resolvedModifierAgain.substring(1, resolvedModifierAgain.length - 1)
                val value = if (key.contains("#")) {
                    com.google.gson.internal.b_2.g(key, map["variables"] as? Map<String, Any?> ?: emptyMap())
                } else {
                    MapValueUtils.getMapValue(
                        key,
                        map["variables"] as? Map<String, Any?>
                            ?: emptyMap<String, Any?>()
                    )
                }
                when (value) {
                    is kotlin.Number -> value.toFloat()
                    else -> value
                } as? kotlin.collections.Map<kotlin.String, kotlin.Any?>
            } else {
                when (resolvedModifierAgain) {
                    is kotlin.Number -> resolvedModifierAgain.toFloat()
                    else -> resolvedModifierAgain
                } as? kotlin.collections.Map<kotlin.String, kotlin.Any?>
            }
        val resolvedModifierMapAgain =
            modifierEntryAgain?.let { com.google.gson.internal.b_2.i(it, map, "modifier".startsWith("gradient")) } as kotlin.collections.Map<kotlin.String, kotlin.Any?>?
        var insetsSource = map
        // As with weight, insets come from the "modifier" sub-map when it resolved, and from the
        // top-level map otherwise.
        if (resolvedModifierMapAgain != null)
            insetsSource = resolvedModifierMapAgain

        // If present, apply insets padding for each type listed under insets.types
        var resolvedInsets = runCatching {
            insetsSource["insets"]
        }.onFailure { error ->
            println("Error: ${error.message} - insets")
        }.getOrNull()
        if (resolvedInsets == null && !insetsSource.containsKey("insets")) resolvedInsets = null
        val insetsValue =
            if (resolvedInsets is String && resolvedInsets.startsWith("{") && resolvedInsets.endsWith("}")) {
                val key = resolvedInsets.substring(1, resolvedInsets.length - 1)
                val value = if (key.contains("#")) {
                    com.google.gson.internal.b_2.g(key, insetsSource["variables"] as? Map<String, Any?> ?: emptyMap())
                } else {
                    MapValueUtils.getMapValue(
                        key,
                        insetsSource["variables"] as? Map<String, Any?>
                            ?: emptyMap<String, Any?>()
                    )
                }
                // The insets entry must end up as a Map; anything else leaves insetsEntryProp null
                // and skips all padding.
                when (value) {
                    is kotlin.Number -> value.toFloat()
                    else -> value
                } as? kotlin.collections.Map<kotlin.String, kotlin.Any?>
            } else {
                when (resolvedInsets) {
                    is kotlin.Number -> resolvedInsets.toFloat()
                    else -> resolvedInsets
                } as? kotlin.collections.Map<kotlin.String, kotlin.Any?>
            }
        val insetsEntryProp =
            insetsValue?.let { com.google.gson.internal.b_2.i(it, insetsSource, "insets".startsWith("gradient")) } as kotlin.collections.Map<kotlin.String, kotlin.Any?>?
        var withInsets: Modifier? = null
        // Absent and present insets use different group keys, and the present branch is closed
        // only after every type has been processed.
        if (insetsEntryProp == null) {
            composer.startReplaceGroup(-1297685514)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1297685513)
            val insetsEntry = insetsEntryProp
            // "types" is read from the insets entry itself, and a braced value looks up that
            // entry's own "variables".
            var resolvedTypes = runCatching {
                insetsEntry["types"]
            }.onFailure { error ->
                println("Error: ${error.message} - types")
            }.getOrNull()
            if (resolvedTypes == null && !insetsEntry.containsKey("types")) resolvedTypes = null
            val typesValue =
                if (resolvedTypes is String && resolvedTypes.startsWith("{") && resolvedTypes.endsWith("}")) {
                    val key = resolvedTypes.substring(1, resolvedTypes.length - 1)
                    val value = if (key.contains("#")) {
                        com.google.gson.internal.b_2.g(key, insetsEntry["variables"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        MapValueUtils.getMapValue(
                            key,
                            insetsEntry["variables"] as? Map<String, Any?>
                                ?: emptyMap<String, Any?>()
                        )
                    }
                    when (value) {
                        is kotlin.Number -> value.toFloat()
                        else -> value
                    } as? kotlin.collections.List<*>
                } else {
                    when (resolvedTypes) {
                        is kotlin.Number -> resolvedTypes.toFloat()
                        else -> resolvedTypes
                    } as? kotlin.collections.List<*>
                }
            // An empty list is turned into null by takeIf, so "types": [] adds no padding and
            // leaves withInsets null.
            val resolvedTypesList =
                typesValue?.let {
                    com.google.gson.internal.b_2.i(
                        it,
                        insetsEntry,
                        "types".startsWith("gradient")
                    )
                } as kotlin.collections.List<String>?
            val types2 =
                resolvedTypesList?.takeIf { it.isNotEmpty() }
            if (types2 == null) {
                composer.startReplaceGroup(339123437)
                composer.endReplaceGroup()
            } else {
                // Two nested groups are opened here and closed together after the loop, around all
                // per-type work.
                composer.startReplaceGroup(339123438)
                composer.startReplaceGroup(-1790171714)
                var insetsCombined = modifier
                // Types are applied in list order onto the styled modifier; ["statusBars",
                // "navigationBars"] chains two paddings, and a repeated name pads twice.
                for (typeProp in types2) {
                    // Unrecognised names map to null and are skipped without error.
                    val insets = when (typeProp) {
                        "ime" -> {
                            composer.startReplaceGroup(1389092942)
                            // Each known type reads WindowInsetsHolder.current inside its own
                            // group, with a key unique to that type.
                            val holder = WindowInsetsHolder.current(composer)
                            composer.endReplaceGroup()
                            holder.ime
                        }
                        "navigationBars" -> {
                            composer.startReplaceGroup(1389088889)
                            val holder = WindowInsetsHolder.current(composer)
                            composer.endReplaceGroup()
                            holder.navigationBars
                        }
                        "statusBars" -> {
                            composer.startReplaceGroup(1389086709)
                            val holder = WindowInsetsHolder.current(composer)
                            composer.endReplaceGroup()
                            holder.statusBars
                        }
                        "systemBars" -> {
                            composer.startReplaceGroup(1389084661)
                            val holder = WindowInsetsHolder.current(composer)
                            composer.endReplaceGroup()
                            holder.systemBars
                        }
                        "safeDrawing" -> {
                            composer.startReplaceGroup(1389091094)
                            val holder = WindowInsetsHolder.current(composer)
                            composer.endReplaceGroup()
                            holder.safeDrawing
                        }
                        "displayCutout" -> {
                            composer.startReplaceGroup(1389082520)
                            val holder = WindowInsetsHolder.current(composer)
                            composer.endReplaceGroup()
                            holder.displayCutout
                        }
                        else -> {
                            composer.startReplaceGroup(112243986)
                            composer.endReplaceGroup()
                            null
                        }
                    }
                    // Both branches open a group that is closed by the shared endReplaceGroup
                    // after the if.
                    if (insets == null) {
                        composer.startReplaceGroup(112317022)
                    } else {
                        composer.startReplaceGroup(112317023)
                        // Density is consumed again for each applied type and handed to
                        // InsetsPaddingModifier together with the insets.
                        val density = composer.consume(CompositionLocals.LocalDensity)
                        insetsCombined = insetsCombined.then(
                            Modifier.padding(
                                InsetsPaddingModifier(insets, density)
                            )
                        )
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // withInsets is set only when the types list was non-empty, even if every name in
                // it was unknown.
                withInsets = insetsCombined
            }
            // This closes the group opened for the present-insets branch.
            composer.endReplaceGroup()
        }

        // When no insets entry resolved, the applyStyle result is returned as is.
        return withInsets ?: modifier
    }
}
