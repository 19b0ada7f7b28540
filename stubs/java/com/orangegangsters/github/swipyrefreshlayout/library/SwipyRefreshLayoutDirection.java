// Stand-in for OrangeGangsters' SwipyRefreshLayout library: the edge(s) a SwipyRefreshLayout
// refreshes from (layout attribute app:srl_direction = top | bottom | both).
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
