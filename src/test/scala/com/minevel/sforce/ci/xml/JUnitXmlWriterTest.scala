/*
 * Writes the sample deploy result to a temporary file, reloads it and checks suite, case and
 * failure attributes and the trace.
 */
package com.minevel.sforce.ci.xml

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import scala.xml.XML

class JUnitXmlWriterTest {

  @Test def writesOneSuitePerClassAndTheFailure(): Unit = {
    val file = File.createTempFile("report", ".xml")
    file.deleteOnExit()
    JUnitXmlWriter.saveTestResult(file.getPath, Example.deployResult)
    val root = XML.loadFile(file)
    val names = Seq("classname", "name", "tests", "failures", "time", "status", "type", "message")
    // Each node's listed attributes join in order, empty ones dropped, compared as a set; the root
    // sums 1500+500+250 into 2.25.
    assertEquals(Set("AllTests 3 1 2.25", "AccountTest 2 0 2.0", "AccountTest testInsert 1.5 run", "AccountTest testUpdate 0.5 run",
      "OrderTest 1 1 0.25", "OrderTest testTotal 0.25 fail", "System.AssertException Expected: 3, Actual: 2"),
      root.descendant_or_self.map(node => names.map(node \@ _).filter(_.nonEmpty).mkString(" ")).filter(_.nonEmpty).toSet)
    assertEquals("Class.OrderTest.testTotal: line 12", (root \\ "failure").text.trim)
  }

}
