// Stand-in for qstumn's BadgeView (q.rorbin.badgeview) Badge interface, members under their
// obfuscated names as the app calls them: a(int) = setBadgeNumber, a(boolean) = setShowShadow.
package q.rorbin.badgeview;

public interface Badge {
    Badge a(int badgeNumber);

    Badge a(boolean showShadow);
}
