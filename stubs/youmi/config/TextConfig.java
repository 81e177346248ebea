// Stand-in for the YouMi SDK core: the detail screen's label texts that replace the bundled strings.
package config;

public class TextConfig {
    public String whatToDoText, ongoingText, rewardedText, lastClickLabel, earnLabel;
}
