package com.torneno.pixelplay.presentation.screens

/** What the stats timeline measures; its values come with the stats screen that chooses one. */
enum class TimelineMetric

/** What the stats categories group by; its values come with the stats screen that chooses one. */
enum class CategoryDimension
