/*
 * Sets the activity's contentService field to the given service and does nothing else.
 */
package mo.muiscsongbesyt.exanpel;

import mo.muiscsongbesyt.network.ContentService;

public final class PlayerInjector {

  public static void injectPlayer(MainActivity activity, ContentService contentService) {
    activity.contentService = contentService;
  }

}
