/*
 * Wraps a navigation target, made of a screen section and an optional subsection, in a small event
 * object.
 */
package com.evrezo.platform.events;

import com.evrezo.platform.constants.AppScreens;

public class NavigationEvent
{
    public static class SectionUpdate
    {
        public AppScreens.Section section;
        public AppScreens.SubSection subSection;

        public SectionUpdate( final AppScreens.Section section,
                              final AppScreens.SubSection subSection )
        {
            this.section = section;
            this.subSection = subSection;
        }
        
        /**
         * The one-argument form sets subSection to null, so handlers must accept a section with no
         * subsection.
         */
        public SectionUpdate( final AppScreens.Section section )
        {
            this.section = section;
            this.subSection = null;
        }
    }
}
