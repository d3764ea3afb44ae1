package com.evtedex.rtcagent;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.rtcagent.strategy.PriorityIPStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Line choice from the manager's ping results: the fastest line, and the operator fallback without pings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RtcAgentManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static AgentWebInfo line(int type, String ip) {
        AgentWebInfo info = new AgentWebInfo();
        info.Type = type;
        info.Ip = ip;
        return info;
    }

    private static PingInfo ping(String ip, float avg, int code) {
        PingInfo info = new PingInfo();
        info.ip = ip;
        info.avg = avg;
        info.code = code;
        return info;
    }

    @Test
    public void fastestPingedLineWinsAndNoPingFallsBackToOperator() {
        List<AgentWebInfo> lines = Arrays.asList(line(1, "127.0.0.11"), line(2, "127.0.0.12"), line(3, "127.0.0.13"));
        Map<String, PingInfo> pings = RtcAgentManager.getInstance().getAgentIPMaps();
        pings.put("127.0.0.11", ping("127.0.0.11", 40f, 0));
        pings.put("127.0.0.12", ping("127.0.0.12", 15f, 0));
        pings.put("127.0.0.13", ping("127.0.0.13", 5f, -1));

        AgentInfo best = new PriorityIPStrategy().getAgentInfo(lines);
        assertEquals("127.0.0.12", best.Ip);
        assertEquals(15f, best.Ping, 0f);

        pings.clear();
        // A client whose operator is not known yet (type 0) gets the type 2 line from the operator strategy.
        RtcAgentManager.getInstance().getClientNetInfo().ispType = 0;
        AgentInfo fallback = new PriorityIPStrategy().getAgentInfo(lines);
        assertEquals(2, fallback.Type);
    }
}
