// Stand-in for the Baidu map SDK's Overlay.
package com.baidu.mapapi.map;

public class Overlay {
}
