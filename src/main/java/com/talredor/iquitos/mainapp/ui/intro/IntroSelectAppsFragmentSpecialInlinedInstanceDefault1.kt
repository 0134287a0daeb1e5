/*
 * Subclasses TypeReference so the generic type AppsRepository is kept at runtime for a Kodein
 * instance lookup.
 */
package com.talredor.iquitos.mainapp.ui.intro

import data.AppsRepository

import org.kodein.di.TypeReference

class `IntroSelectAppsFragment$special$$inlined$instance$default$1` : TypeReference<AppsRepository>()
