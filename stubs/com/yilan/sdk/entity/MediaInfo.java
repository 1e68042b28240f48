// Stand-in for the YiLan SDK, which no registry serves: a video of a feed.
package com.yilan.sdk.entity;

public class MediaInfo {
}
