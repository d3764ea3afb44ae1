/*
 * Abstract base for agent strategies; it adds nothing to AgentStrategy.
 */
package com.evtedex.rtcagent.strategy;

public abstract class BaseStrategy implements AgentStrategy {
}
