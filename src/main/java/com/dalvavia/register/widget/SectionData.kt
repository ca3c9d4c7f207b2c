/*
 * Base type for anything that must supply a section title.
 */
package com.dalvavia.register.widget

abstract class SectionData{
    abstract val sectionTitle: String
}
