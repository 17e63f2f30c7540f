package com.torneno.pixelplay.presentation.screens

/** A person credited for work on the app, listed by name. */
data class Contributor(val name: String)
