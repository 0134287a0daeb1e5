package app.ui

typealias BaseFragment = base.BaseFragment
