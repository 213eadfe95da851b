// Stand-in for the UMeng social SDK's SocializeEntity: the shared item handed to share listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
