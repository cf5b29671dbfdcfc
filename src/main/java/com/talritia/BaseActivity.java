/*
 * A shared base activity over CocosActivity that adds no behaviour of its own.
 */
package com.talritia;

import com.cocos.lib.CocosActivity;

public class BaseActivity extends CocosActivity
{
}
