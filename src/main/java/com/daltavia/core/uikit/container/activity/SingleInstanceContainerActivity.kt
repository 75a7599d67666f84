package com.daltavia.core.uikit.container.activity

/**
 * The standard container under its own manifest entry, which sets how it is launched.
 */
class SingleInstanceContainerActivity : StandardContainerActivity()
