/*
 * Helpers click buttons by text on the event thread, read the digital outputs, search component
 * trees depth first and poll conditions to a deadline; teardown disposes every window so later
 * tests see only their own.
 */
package polyscope;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.albevan.io.coupling.infra.activation.IoCouplingActivationRunnable;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;

import gui.frame.ToolbarPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import polyscope.host.MemoryProgramNode;
import polyscope.host.MemoryScriptWriter;
import polyscope.host.MemoryTreeNode;

/**
 * Each test runs the URCap in a new PolyScope stand-in, and finds the URCap's components on its
 * screens and in its toolbar.
 */
abstract class UrcapTest {

    PolyscopeStandIn _polyscope;

    @BeforeEach
    void startUrcap() throws Exception {
        _polyscope = new PolyscopeStandIn();
    }

    @AfterEach
    void stopUrcap() throws Exception {
        _polyscope.stop();
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    MemoryTreeNode programNode(int index) {
        return (MemoryTreeNode) _polyscope._host.getProgramModel().getProgramRoot().getChildren().get(index);
    }

    /**
     * Selects the node in the program and clicks the button of its screen that shows the text.
     */
    void clickOnScreen(MemoryTreeNode node, String text) throws Exception {
        _polyscope.openNode(node.getProgramNode());
        click(_polyscope._nodePanel, text);
        _polyscope.refreshProgram();
    }

    static void click(Container container, String text) throws Exception {
        AbstractButton button = find(container, AbstractButton.class, candidate -> text.equals(candidate.getText()));
        SwingUtilities.invokeAndWait(button::doClick);
    }

    static String script(MemoryTreeNode node) {
        return new MemoryScriptWriter().write(node).toString();
    }

    static String title(MemoryTreeNode node) {
        return ((MemoryProgramNode) node.getProgramNode()).getContribution().getTitle().trim();
    }

    List<Boolean> toolOutputs() {
        List<Boolean> outputs = new ArrayList<>();
        for (IO output : _polyscope._host.getIOModel().getIOs(IOFilterFactory.digitalOutputFilter())) {
            outputs.add(((DigitalIO) output).getValue());
        }
        return outputs;
    }

    /**
     * Starts the tool activation on the screen and interrupts it while output 0 is high: the error
     * shows, the activation thread is free again and both outputs are low.
     */
    void interruptActivationWhileOutputZeroIsHigh(Container screen) throws Exception {
        click(screen, "Activate tool");
        // Polled without waitUntil's 50 ms pause, which could miss the 100 ms pulse.
        long deadline = System.currentTimeMillis() + 5000;
        while (!toolOutputs().equals(Arrays.asList(true, false))) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out");
            }
        }

        // Thread.sleep then throws InterruptedException with the message sleep interrupted, which
        // the dialog is expected to show.
        activationThread().interrupt();

        waitUntil(() -> dialogShowing("sleep interrupted") != null, 5000);
        waitUntil(() -> activationThread() == null, 5000);
        assertNotNull(dialogShowing("sleep interrupted"));
        assertEquals(Arrays.asList(false, false), toolOutputs());
    }

    /**
     * The thread that runs the activation sequence, if it is running.
     */
    private static Thread activationThread() {
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> Arrays.stream(thread.getValue()).anyMatch(
                        frame -> frame.getClassName().equals(IoCouplingActivationRunnable.class.getName())))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    static Window toolbar() {
        for (Window window : Window.getWindows()) {
            if (window.isDisplayable() && find(window, ToolbarPanel.class, panel -> true) != null) {
                return window;
            }
        }
        return null;
    }

    static Window dialogShowing(String text) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && find(window, JLabel.class, label -> text.equals(label.getText())) != null) {
                return window;
            }
        }
        return null;
    }

    static <T extends Component> T find(Container container, Class<T> type, Predicate<T> predicate) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component) && predicate.test(type.cast(component))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, predicate);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitUntil(BooleanSupplier condition, long timeoutMs) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out");
            }
            Thread.sleep(50);
            // The empty invokeAndWait lets queued event-thread work run before the next check.
            SwingUtilities.invokeAndWait(() -> {
            });
        }
    }
}
